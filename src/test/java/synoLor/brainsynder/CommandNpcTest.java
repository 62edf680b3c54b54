/*
 * Runs the plugin end to end: each test builds a server over a temporary folder, feeds it lines
 * through handle as the player Steve or the console would type them, and checks the text written
 * to System.out. That includes the plugin's messages and the lines printed by the NPC and hologram
 * classes. start and stop swap System.out for a buffer around each test. type and restart clear
 * that buffer first, so each returns only the output of its own step. restart builds a new server
 * over the same folder, which is how tests check what config.yml keeps. Numbers after "NPC " in
 * the output are registry ids from CNPC.getNpc(n).getId(), not the plugin's own ids.
 */
package synoLor.brainsynder;

import synoLor.brainsynder.Events.SpawnNamesEvent;
import synoLor.brainsynder.Events.StoreNPCEvent;
import synoLor.brainsynder.NPCData.CNPC;
import synoLor.brainsynder.Translators.Messages;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.citizensnpcs.api.CitizensAPI;

import org.bukkit.Bukkit;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.StandInServer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Drives the plugin through the stand-in server as Steve would, and reads what it prints.
 */
class CommandNpcTest {
    /**
     * JUnit gives each test a new empty folder; restart reuses it within a test, so the saved
     * config.yml carries over while nothing leaks between tests.
     */
    @TempDir
    File folder;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PrintStream systemOut;
    private StandInServer server;

    @BeforeEach
    void start() throws Exception {
        // The real stream is kept so stop can put it back; the replacement flushes on each
        // println, so the buffer is complete as soon as handle returns.
        systemOut = System.out;
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        server = new StandInServer(folder);
        server.start();
    }

    @AfterEach
    void stop() {
        // The server stops before System.out is restored, so any shutdown output still goes to the
        // buffer rather than the console.
        server.stop();
        System.setOut(systemOut);
    }

    /**
     * Lines run in the given order against the same server, so later lines see NPCs made by
     * earlier ones.
     */
    private String type(String... lines) {
        out.reset();
        for (String line : lines) server.handle(line);
        return out.toString(StandardCharsets.UTF_8);
    }

    /**
     * The buffer is cleared after the old server stops, so the result holds only what the new
     * server prints while starting, such as the holograms and skins of the NPCs it loads back.
     */
    private String restart() throws Exception {
        server.stop();
        out.reset();
        server = new StandInServer(folder);
        server.start();
        return out.toString(StandardCharsets.UTF_8);
    }

    /**
     * Counts matching lines, not matches: two hits on one line count once.
     */
    private static long count(String text, String part) {
        return text.lines().filter(line -> line.contains(part)).count();
    }

    @Test
    void noArgumentsListsEachSubcommand() {
        String shown = type("/commandnpc");
        // Ten lines are expected to carry a usage of the form "/commandnpc (", one per subcommand.
        assertEquals(10, count(shown, "/commandnpc ("));
        assertTrue(shown.contains("/commandnpc (create|c) <name> <skinname> <command> - Create a CommandNPC."));
    }

    @Test
    void unknownSubcommandIsAnswered() {
        // trim drops the line break that println adds after the message.
        assertEquals(Messages.UNKNOWN_CMD.getTranslation(), type("/commandnpc nope").trim());
    }

    @Test
    void subcommandNeedsPermission() {
        // After deop both subcommands must be refused, list must not reach its header, and create
        // must store nothing.
        String shown = type("deop", "/commandnpc list", "/commandnpc create Bob Steve say hi");
        assertEquals(2, count(shown, Messages.NO_PERMISSION.getTranslation()));
        assertFalse(shown.contains(Messages.HEADER.getTranslation()));
        assertTrue(CNPC.getcNPCs().isEmpty());
    }

    @Test
    void helpShowsTheCommandThatRuns() {
        String shown = type("/commandnpc help");
        assertEquals(10, count(shown, "/commandnpc ("));
        assertTrue(shown.contains("/commandnpc (help|h)"));
    }

    @Test
    void createThenInfoShowsTheNpc() {
        // tp moves the player first, so create spawns at 10 65 -3; the hologram is then expected
        // 2.75 higher, at Y 67.75.
        String shown = type("tp 10 65 -3", "/commandnpc create Bob Alex say &ahi", "/commandnpc info 1");
        assertTrue(shown.contains("Spawned the NPC with the id 1."));
        assertTrue(shown.contains("[Citizens] NPC " + CNPC.getNpc(1).getId() + " skin set to Alex"));
        assertTrue(shown.contains("\"Bob\" at world 10.0 67.75 -3.0"));
        // The stored command gains a leading '/' and has its &a turned into the colour character.
        assertTrue(shown.contains("    DisplayName: Bob\n    SkinName: Alex\n    Command: /say \u00a7ahi\n    World: world\n"));
        // Coordinates are expected with three digits before the point and a sign when negative, so
        // -3 shows as -003.000.
        assertTrue(shown.contains("      X: 010.000\n      Y: 065.000\n      Z: -003.000\n      Yaw: 000.000\n"));
        // One Z line shows the location is printed once.
        assertEquals(1, count(shown, "Z:"));
    }

    @Test
    void listShowsEveryNpc() {
        String shown = type("/commandnpc create Bob Steve say hi", "/commandnpc create Big_Ann Alex say yo", "/commandnpc list");
        String list = shown.substring(shown.indexOf(Messages.HEADER.getTranslation()));
        // An underscore in the name is expected to come out as a space, so Big_Ann lists as Big
        // Ann.
        assertTrue(list.contains("Id: 1\n  DisplayName: Bob\n  SkinName: Steve\n  World: world\nId: 2\n  DisplayName: Big Ann\n"));
        // The header is expected on two lines of the list output.
        assertEquals(2, count(list, Messages.HEADER.getTranslation()));
    }

    @Test
    void removeDropsTheNpcAndIdsKeepRising() throws Exception {
        type("/commandnpc create A Steve say a", "/commandnpc create B Steve say b", "/commandnpc create C Steve say c");
        // The registry id is read before removal, since getNpc(2) cannot be asked for it
        // afterwards.
        int citizensId = CNPC.getNpc(2).getId();
        // With ids 1 to 3 in use, removing 2 must not free that id: the next create gets 4, while
        // 3 stays reachable.
        String shown = type("/commandnpc remove 2", "/commandnpc create D Steve say d", "/commandnpc info 3", "/commandnpc info 2");
        assertTrue(shown.contains("[Citizens] NPC " + citizensId + " destroyed"));
        assertTrue(shown.contains("Spawned the NPC with the id 4."));
        assertTrue(shown.contains("Id: 3\n    DisplayName: C\n"));
        assertTrue(shown.contains("There is no NPC with the id 2."));
        // The removed NPC is not loaded back after a restart, so its entry must be gone from the
        // saved config.
        assertFalse(restart().contains("\"B\""));
    }

    @Test
    void setnameReplacesTheHologram() throws Exception {
        type("/commandnpc create Bob Steve say hi");
        String shown = type("/commandnpc setname 1 &aBobby");
        assertTrue(shown.contains("deleted \"Bob\""));
        // The player never moved, so the new hologram sits 2.75 above the default spot, at 0.5
        // 66.75 0.5.
        assertTrue(shown.contains("\"\u00a7aBobby\" at world 0.5 66.75 0.5"));
        assertTrue(restart().contains("\"\u00a7aBobby\" at"));
    }

    @Test
    void setskinChangesTheSkin() throws Exception {
        type("/commandnpc create Bob Steve say hi");
        String shown = type("/commandnpc setskin 1 Alex");
        assertTrue(shown.contains("[Citizens] NPC " + CNPC.getNpc(1).getId() + " skin set to Alex"));
        assertTrue(shown.contains(Messages.UPDATED.getTranslation()));
        // After a restart the skin is applied again from the saved SkinName, by the same registry
        // id.
        assertTrue(restart().contains("[Citizens] NPC " + CNPC.getNpc(1).getId() + " skin set to Alex"));
    }

    @Test
    void setcommandChangesWhatRuns() throws Exception {
        type("/commandnpc create Bob Steve say hi");
        type("/commandnpc setcommand 1 say bye %player%");
        // %player% is replaced by the clicker's name, and the "[Server]" prefix shows the console
        // ran it.
        assertTrue(type("click " + CNPC.getNpc(1).getId()).contains("[Server] bye Steve"));
        restart();
        // The saved command keeps %player% as written; the name is only filled in when the command
        // runs.
        assertTrue(type("/commandnpc info 1").contains("Command: /say bye %player%"));
    }

    @Test
    void canlookSwitchesLooking() throws Exception {
        type("/commandnpc create Bob Steve say hi");
        // Turning looking off prints the new state at once, and the restart loads it back as
        // false.
        assertTrue(type("/commandnpc canlook 1 false").contains("NPC " + CNPC.getNpc(1).getId() + " looks close: false"));
        assertTrue(restart().contains("NPC " + CNPC.getNpc(1).getId() + " looks close: false"));
    }

    @Test
    void clickRunsTheCommandAsConsoleOrAsThePlayer() {
        type("/commandnpc create Bob Steve say hi %player%");
        String click = "click " + CNPC.getNpc(1).getId();
        assertTrue(type(click).contains("[Server] hi Steve"));
        // After toggle 1 false the same click runs the command as Steve, seen in the "[Steve]"
        // prefix.
        assertTrue(type("/commandnpc toggle 1 false", click).contains("[Steve] hi Steve"));
        // An NPC made straight in the registry is not one of the plugin's, so clicking it must
        // print nothing at all.
        String other = "click " + CitizensAPI.getNPCRegistry().createNPC(EntityType.PLAYER, "").getId();
        assertEquals("", type(other));
    }

    @Test
    void restartBringsChangedNpcsBack() throws Exception {
        type("/commandnpc create Bob Steve say hi", "tp 10 65 -3", "/commandnpc create Ann Alex say yo %player%",
                "/commandnpc setname 1 &aBobby", "/commandnpc toggle 2 false");
        String started = restart();
        // The startup output is expected to list the permissions, including the toggle one.
        assertTrue(started.contains("  - CommandNpc.toggle"));
        assertTrue(started.contains("\"\u00a7aBobby\" at world 0.5 66.75 0.5"));
        assertTrue(started.contains("\"Ann\" at world 10.0 67.75 -3.0"));
        // Saved ids were 1 and 2, so onEnable leaves size at 2 and the next create is expected to
        // get id 3.
        String shown = type("/commandnpc info 2", "click " + CNPC.getNpc(2).getId(), "/commandnpc create Cy Steve say hey");
        assertTrue(shown.contains("      X: 010.000\n      Y: 065.000\n      Z: -003.000\n"));
        assertTrue(shown.contains("[Steve] yo Steve"));
        assertTrue(shown.contains("Spawned the NPC with the id 3."));
    }

    @Test
    void cancelledStoreNpcEventKeepsTheNpcOut() {
        List<StoreNPCEvent> seen = new ArrayList<>();
        // The listener is registered under the plugin's instance and cancels every StoreNPCEvent
        // it sees.
        Bukkit.getServer().getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void onStore(StoreNPCEvent event) {
                seen.add(event);
                event.setCancelled(true);
            }
        }, Core.getMainClass());
        String shown = type("/commandnpc create Bob Steve say hi", "/commandnpc list");
        // One create fires the event once; being cancelled, it leaves no NPC in the list and no
        // hologram named Bob.
        assertEquals(1, seen.size());
        assertFalse(shown.contains("Id: 1"));
        assertFalse(shown.contains("\"Bob\""));
    }

    @Test
    void spawnNamesEventReachesItsListener() {
        List<SpawnNamesEvent> seen = new ArrayList<>();
        Bukkit.getServer().getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void onSpawnNames(SpawnNamesEvent event) {
                seen.add(event);
            }
        }, Core.getMainClass());
        // The event is fired directly, so this checks only that a listener receives it, not when
        // the plugin fires it.
        Bukkit.getServer().getPluginManager().callEvent(new SpawnNamesEvent(CitizensAPI.getNPCRegistry().createNPC(EntityType.PLAYER, "Bob")));
        assertEquals(1, seen.size());
    }

    @Test
    void badArgumentsAreAnswered() {
        // create without a command and info without an id each give MISSING_ARG; setname on an id
        // not yet made and toggle with the non-number x each report a missing NPC instead.
        String shown = type("/commandnpc create Bob Steve", "/commandnpc info", "/commandnpc setname 1 Bob", "/commandnpc toggle x true");
        assertEquals(2, count(shown, Messages.MISSING_ARG.getTranslation()));
        assertTrue(shown.contains("There is no NPC with the id 1."));
        assertTrue(shown.contains("There is no NPC with the id x."));
        type("/commandnpc create Bob Steve say hi");
        // Once the NPC exists, canlook without a value is answered with MISSING_ARG alone.
        assertEquals(Messages.MISSING_ARG.getTranslation(), type("/commandnpc canlook 1").trim());
    }
}
