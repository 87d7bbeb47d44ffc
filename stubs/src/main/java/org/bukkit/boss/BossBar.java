// Stand-in of the Minecraft server API.
package org.bukkit.boss;

import java.util.*;
import org.bukkit.entity.Player;

public class BossBar {
    private final String title;
    private final BarColor color;
    private final BarStyle style;
    private final List<Player> players = new ArrayList<>();
    private double progress = 1;

    public BossBar(String title, BarColor color, BarStyle style) { this.title = title; this.color = color; this.style = style; }

    public BarColor getColor() { return color; }
    public BarStyle getStyle() { return style; }
    public double getProgress() { return progress; }

    public void setProgress(double progress) {
        if (progress < 0 || progress > 1) throw new IllegalArgumentException("progress " + progress);
        this.progress = progress;
    }

    public List<Player> getPlayers() { return new ArrayList<>(players); }
    public void addPlayer(Player p) { if (!players.contains(p)) players.add(p); }
    public void removePlayer(Player p) { players.remove(p); }
    public void removeAll() { players.clear(); }

    @Override public String toString() { return title + " " + color + " " + style + " " + progress + " players " + players; }
}
