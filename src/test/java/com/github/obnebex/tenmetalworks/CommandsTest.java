/*
 * Runs the mod's /tenmetalworks commands on the shared test host and checks the chat lines they
 * send back: config, compat and systems status, the EP and engraving tables, and the failures for
 * a missing player or an incomplete command. run collects the replies in order, and text flattens
 * them to plain strings for assertions on wording.
 */
package com.github.obnebex.tenmetalworks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.github.obnebex.tenmetalworks.config.TenmetalworksConfig;

import net.minecraft.ChatFormatting;
import net.minecraft.client.main.Main;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

import org.junit.jupiter.api.Test;

class CommandsTest {
    private static final Main host = Main.boot(Path.of("target/test-run"));

    static List<Component> run(String command, Entity entity) {
        List<Component> lines = new ArrayList<>();
        // The source's message consumer appends to the local list, so the list holds the replies
        // in the order they were sent. A null entity gives a source with no player, which the
        // flight test uses to act as the console.
        host.commands.performPrefixedCommand(new CommandSourceStack(lines::add, entity), command);
        return lines;
    }

    static List<String> text(String command) {
        // Always runs as the host player and drops all styling, so callers can only check wording
        // through it.
        return run(command, host.player).stream().map(Component::getString).toList();
    }

    @Test
    void configStatusShowsEachToggleAndTheFile() {
        List<Component> lines = run("/tenmetalworks config status", host.player);
        assertEquals(7, lines.size());
        assertEquals("Tensura Metalworks Config", lines.get(0).getString());
        assertTrue(lines.get(0).getStyle().isBold());
        assertEquals("Debug Logs: disabled", lines.get(5).getString());
        // The colour sits on the first sibling, the value part, rather than on the whole line, so
        // only "disabled" is red.
        assertEquals(ChatFormatting.RED, lines.get(5).getSiblings().get(0).getStyle().getColor());
        assertEquals("Config File: config/tenmetalworks-common.toml", lines.get(6).getString());
    }

    @Test
    void compatStatusReportsLoadedMods() {
        // Passed without a leading slash, yet it still runs. On this host only Tensura
        // Reincarnated is loaded and the other three mods are missing.
        assertEquals(List.of("Tensura Metalworks Compat Status", "Tensura Reincarnated: loaded", "Silent Gear: missing",
                "Productive Metalworks: missing", "Silent Gear Metalworks: missing"), text("tenmetalworks compat status"));
    }

    @Test
    void systemsStatusFollowsTheConfig() {
        // Changes the live config value. The finally block turns it back on because every test
        // shares the same host and config.
        TenmetalworksConfig.ENABLE_AUTO_ENGRAVINGS.set(false);
        try {
            List<String> lines = text("/tenmetalworks systems status");
            assertEquals("Custom Gear EP: active - Tenmetalworks gear can receive Tensura EP.", lines.get(2));
            assertTrue(lines.get(3).startsWith("Auto Engravings: inactive - "));
        } finally {
            TenmetalworksConfig.ENABLE_AUTO_ENGRAVINGS.set(true);
        }
    }

    @Test
    void epValuesAndEngravingsListPrintTheirTables() {
        List<String> ep = text("/tenmetalworks ep values");
        // 31 lines. Index 3 is the dragotite row with base EP, max EP and gain, and index 25 is a
        // single-value material row, both formatted with thousands separators.
        assertEquals(31, ep.size());
        assertEquals("Dragotite Tools / Armor: 350,000 → 875,000 | gain 0.03", ep.get(3));
        assertEquals("Hihiirokane: 650,000", ep.get(25));
        List<String> engravings = text("/tenmetalworks engravings list");
        // 23 lines, the last being the Silent Gear charybdis scale lining entry.
        assertEquals(23, engravings.size());
        assertEquals("Silent Gear Charybdis Scale Lining: Magic Interference I", engravings.get(22));
    }

    @Test
    void flightStatusNeedsAPlayerAndUnknownCommandsFail() {
        // Without a player the flight command sends one line, coloured red, instead of a status.
        List<Component> console = run("/tenmetalworks flight status", null);
        assertEquals(List.of("A player is required to run this command here"), console.stream().map(Component::getString).toList());
        assertEquals(ChatFormatting.RED, console.get(0).getStyle().getColor());
        // A branch node with no executable leaf and a name that is not a subcommand both produce
        // the dispatcher's unknown-or-incomplete message, which quotes the input without its
        // slash.
        assertEquals("Unknown or incomplete command: tenmetalworks config", text("/tenmetalworks config").get(0));
        assertEquals("Unknown or incomplete command: tenmetalworks status", text("/tenmetalworks status").get(0));
    }
}
