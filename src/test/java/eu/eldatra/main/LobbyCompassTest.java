/*
 * Runs the plug-in from the compiled classes and checks each job by typing lines as the console or
 * as named players, then asserting on the printed lines or the live config. Before each test,
 * Admin is made op, adds the destination spawn while standing at 5 70 -4.5 with yaw 90 and pitch
 * 10, then moves to 0 64 0. config() reads whichever instance the latest start enabled, through
 * the static field that onEnable sets.
 */
package eu.eldatra.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.bukkit.StandInServer;
import org.bukkit.configuration.file.FileConfiguration;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Each job of the plug-in, as the stand-in server loads it from plugin.yml and plays typed lines. */
public class LobbyCompassTest {
	/**
	 * A fresh empty folder per test keeps one test's config.yml from reaching the next; a restart
	 * inside a test reuses it, so saved values can be checked.
	 */
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	@Before
	public void start() throws Exception {
		restart();
		type("op Admin", "Admin at 5 70 -4.5 90 10", "Admin /navigator add spawn", "Admin at 0 64 0");
	}

	private void restart() throws Exception {
		StandInServer.start(new File("target/classes"), plugins.getRoot());
	}

	private String type(String... lines) {
		// Output is cleared first, so the result holds only the lines printed for these typed
		// lines, joined by newlines, or an empty string when none were printed.
		StandInServer.output.clear();
		for (String line : lines)
			StandInServer.type(line);
		return String.join("\n", StandInServer.output);
	}

	private FileConfiguration config() {
		return LobbyCompass.plugin.getConfig();
	}

	@Test
	public void startSavesConfigAndRestartReadsItBack() throws Exception {
		assertTrue(new File(plugins.getRoot(), "LobbyCompass/config.yml").isFile());
		type("Admin /navigator false");
		restart();
		// A restart forgets players, so Admin is made op again; the "already disabled" answer
		// shows that the false typed earlier was saved and read back.
		assertTrue(type("op Admin", "Admin /navigator false").contains("The compass is already disabled."));
		assertTrue(type("Admin /navigator list").endsWith(" [spawn]"));
		assertEquals(5, config().getInt("data.spawn.tpx"));
	}

	@Test
	public void navigatorShowsUsageToConfigHoldersOnly() {
		// Splitting gives one more piece than the prefix occurs, so 15 usage lines give 16 pieces.
		assertEquals(15, type("Admin /navigator").split("Pleace use: ").length - 1);
		// Guest was never made op, so hasPermission is false and only the prefixed message comes
		// back.
		assertEquals("Guest: message §8[§6LobbyCompass§8] §7§cGibts nicht!", type("Guest /navigator"));
		assertEquals("console: You must be a player!", type("/navigator list"));
		assertEquals("console: You must be a player!", type("/spawn"));
	}

	@Test
	public void addStoresPlayerPositionWithDefaults() {
		assertTrue(type("Admin /navigator list").endsWith(" [spawn]"));
		// Admin stood at z -4.5 when adding spawn; -5 is stored, and a later teleport there shows
		// -5.0.
		assertEquals(-5, config().getInt("data.spawn.tpz"));
		assertEquals(90, config().getInt("data.spawn.tpyaw"));
		assertEquals(10, config().getInt("data.spawn.tppitch"));
		assertEquals("2:0", config().getString("data.spawn.item"));
		assertTrue(config().getBoolean("data.spawn.enable"));
		assertFalse(config().getBoolean("data.spawn.command"));
	}

	@Test
	public void enableAndDisableAnswerWhenNothingChanges() {
		assertTrue(type("Admin /navigator enable spawn").endsWith("spawn is already enabled."));
		assertTrue(type("Admin /navigator disable spawn").endsWith("spawn is now disabled."));
		assertFalse(config().getBoolean("data.spawn.enable"));
		assertTrue(type("Admin /navigator disable spawn").endsWith("spawn is already disabled."));
		assertTrue(type("Admin /navigator enable spawn").endsWith("spawn is now enabled."));
	}

	@Test
	public void globalSwitchesChangeOrAnswerWithTheirIsMessage() {
		String[][] switches = {{"", "enable"}, {"tplogin ", "tplogin"}, {"particle ", "particle.enable"},
				{"particle all ", "particle.all"}, {"titel ", "titel.enable"}, {"titel big ", "titel.big"}};
		for (String[] option : switches)
			for (boolean value : new boolean[] {true, true, false, false}) {
				boolean before = config().getBoolean(option[1]);
				String answer = type("Admin /navigator " + option[0] + value);
				assertEquals(option[1], value, config().getBoolean(option[1]));
				assertEquals(answer, before == value, answer.contains("already"));
			}
	}

	@Test
	public void setChangesADestination() {
		// With only three numbers after at, yaw and pitch become 0, and x -7.5 later comes back as
		// -8.0.
		type("Admin at -7.5 80 9", "Admin hold wool", "Admin /navigator set loc spawn", "Admin /navigator set inventory spawn 6");
		assertTrue(type("Admin /navigator set item spawn").endsWith("The item of spawn is now wool."));
		assertEquals("35:0", config().getString("data.spawn.item"));
		assertEquals(6, config().getInt("data.spawn.position-in-inventory"));
		assertTrue(type("Admin /spawn").contains("Admin: teleport world -8.0 80.0 9.0 yaw 0.0 pitch 0.0"));
	}

	@Test
	public void compassItemSlotAndLinesApplyAfterRestart() throws Exception {
		type("Admin hold diamond", "Admin /navigator set item", "Admin /navigator item slot 2", "Admin /navigator inventory lines 1");
		restart();
		assertTrue(type("join Guest", "Guest inv").contains("2: 1 DIAMOND:0 \"§6Compass\""));
		assertTrue(type("Guest slot 2", "Guest use").contains("opens \"§6Destinations\" 9 slots"));
	}

	@Test
	public void spawnFollowsItsSwitches() {
		// By default /spawn prints, in order, the message, the teleport, the sound, particles seen
		// by Admin alone and the name as subtitle.
		assertEquals("Admin: message Du bist nun bei spawn\n"
				+ "Admin: teleport world 5.0 70.0 -5.0 yaw 90.0 pitch 10.0\n"
				+ "Admin: sound ENTITY_ENDERMEN_TELEPORT volume 1.0 pitch 2.0\n"
				+ "Admin: particles PORTAL x1000 at world 5.0 70.0 -5.0 yaw 90.0 pitch 10.0, seen by Admin\n"
				+ "Admin: title \"\" subtitle \"spawn\"", type("Admin /spawn"));
		type("Admin /navigator particle all true", "Admin /navigator titel big true");
		String spawn = type("Admin /spawn");
		assertTrue(spawn.contains("world world: particles PORTAL x1000"));
		assertFalse(spawn.contains("seen by Admin"));
		assertTrue(spawn.contains("title \"spawn\" subtitle \"\""));
		// Setting the live config without saving takes effect at once; with command on, /spawn
		// also runs cmd, so the list output ends the lines.
		config().set("data.spawn.command", true);
		config().set("data.spawn.cmd", "navigator list");
		type("Admin /navigator particle false", "Admin /navigator titel false");
		spawn = type("Admin /spawn");
		assertFalse(spawn.contains("particles") || spawn.contains("title"));
		assertTrue(spawn.endsWith(" [spawn]"));
	}

	@Test
	public void joinGivesCompassAndTeleportsWithTplogin() {
		String join = type("Guest hold wool", "join Guest", "Guest inv");
		assertTrue(join.contains("Guest: teleport world 5.0 70.0 -5.0"));
		assertTrue(join.endsWith("36 slots | 4: 1 COMPASS:0 \"§6Compass\" lore [§7Right-click to choose a destination]"));
		// With the compass and tplogin both off, a join only shows particles, and the wool held in
		// slot 0 stays.
		type("Admin /navigator tplogin false", "Admin /navigator false");
		assertEquals("Guest: particles PORTAL x1000 at world 5.0 70.0 -5.0 yaw 90.0 pitch 10.0, seen by Guest",
				type("Guest hold wool", "join Guest"));
		assertTrue(type("Guest inv").contains("WOOL"));
	}

	@Test
	public void compassCannotBeDroppedOrMovedWithoutWatchMove() {
		type("join Guest", "join Admin");
		assertEquals("Guest: click cancelled", type("Guest click 4"));
		assertEquals("", type("Admin click 4"));
		assertEquals("Guest: drop cancelled", type("Guest slot 4", "Guest drop"));
		// Only the compass is kept from dropping: wool held in slot 0 drops.
		assertEquals("Guest: dropped 1 WOOL:0", type("Guest slot 0", "Guest hold wool", "Guest drop"));
	}

	@Test
	public void selectorShowsEnabledEntriesAndTeamOnlyDisabledOnes() {
		type("Admin /navigator add shop", "Admin /navigator set inventory shop 8", "Admin /navigator disable shop", "join Guest", "join Admin");
		// 35:14 gives WOOL with data 14, a bare 35 gives data 0, and enchantment adds DAMAGE_ALL
		// at level 1.
		config().set("data.spawn.item", "35:14");
		config().set("data.spawn.enchantment", true);
		config().set("data.shop.item", "35");
		String guest = type("Guest slot 4", "Guest use");
		assertTrue(guest.endsWith("opens \"§6Destinations\" 27 slots | 0: 1 WOOL:14 \"spawn\" lore [line 1, line 2] {DAMAGE_ALL=1}\n"
				+ "Guest: sound BLOCK_CHEST_OPEN volume 1.0 pitch 2.0"));
		assertTrue(type("Admin slot 4", "Admin use").contains("| 8: 1 WOOL:0 \"shop\" lore [line 1, line 2]\n"));
		assertEquals("", type("Guest slot 0", "Guest use"));
	}

	@Test
	public void clickOnDestinationClosesThenTeleports() {
		type("join Guest", "Guest slot 4", "Guest use");
		String click = type("Guest click 0");
		assertTrue(click.startsWith("Guest: closes §6Destinations\nGuest: message Du bist nun bei spawn\nGuest: teleport world 5.0 70.0 -5.0"));
		// call reads the cancelled flag only after the listeners ran, so its line comes after the
		// close, teleport and title.
		assertTrue(click.endsWith("Guest: title \"\" subtitle \"spawn\"\nGuest: click cancelled"));
		// Selector slot 1 is empty: the click is still cancelled, but nothing else happens.
		assertEquals("Guest: click cancelled", type("Guest click 1"));
	}
}
