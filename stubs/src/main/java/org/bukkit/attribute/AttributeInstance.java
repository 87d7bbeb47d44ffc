// Stand-in of the Minecraft server API.
package org.bukkit.attribute;

public class AttributeInstance {
    private double value;

    public AttributeInstance(double value) { this.value = value; }

    public double getValue() { return value; }
    public void setBaseValue(double value) { this.value = value; }
}
