// Stand-in of the Minecraft server API.
package org.bukkit.command;

/** A command declared in plugin.yml, run through the executor set on it. */
public class PluginCommand extends Command {
    private CommandExecutor executor;

    public PluginCommand(String name) { super(name); }

    public void setExecutor(CommandExecutor executor) { this.executor = executor; }

    public boolean execute(CommandSender sender, String label, String[] args) {
        return executor != null && executor.onCommand(sender, this, label, args);
    }
}
