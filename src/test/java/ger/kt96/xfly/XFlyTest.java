/*
 * Drives the plug-in end to end through StandInServer: each test feeds script lines on standard
 * input, captures all that is printed and checks that transcript. clean runs before every test: it
 * wipes the plugins folder, so config.yml is copied from the defaults again, and points the update
 * check at a local file. run swaps System.in and System.out for one server run and restores them
 * even when the run throws. config starts one run so the file exists, then edits it as text for
 * the next run.
 */
package ger.kt96.xfly;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;

import org.junit.Before;
import org.junit.Test;

import standin.StandInServer;

public class XFlyTest {

	private static final Path CONFIG = Paths.get("plugins/XFly/config.yml");

	@Before
	public void clean() throws Exception {
		if (Files.exists(Paths.get("plugins"))) {
			// Reverse order puts files ahead of the folders holding them, since File.delete does
			// not remove a folder that still has entries.
			Files.walk(Paths.get("plugins")).sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
		}
		System.setProperty("xfly.updateUrl", "file:target/");
		// 1.0 equals the version the server reports on enabling, so by default no update notice
		// appears.
		Files.write(Paths.get("target/64578"), "1.0".getBytes());
	}

	private String run(String... lines) throws Exception {
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// With no lines the stream is empty, so the server only enables the plug-in and returns.
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(printed, true));
		try {
			// Passing null works because main never reads its arguments.
			StandInServer.main(null);
		} finally {
			System.setIn(in);
			System.setOut(out);
		}
		// Without colour codes
		return printed.toString().replaceAll("\u00a7.", "");
	}

	private void config(String from, String to) throws Exception {
		run();
		// A plain text replace: if from does not occur verbatim, the file stays unchanged without
		// any error.
		Files.write(CONFIG, new String(Files.readAllBytes(CONFIG)).replace(from, to).getBytes());
	}

	@Test
	public void start() throws Exception {
		assertTrue(run().startsWith("Enabled XFly 1.0"));
		assertTrue(Files.exists(CONFIG));
	}

	@Test
	public void flyOwn() throws Exception {
		// C is in world_nether, where the assertions show flight is barred, so C's /fly is refused
		// there and C stays grounded.
		String out = run("join A xfly.fly", "A /fly", "status A", "A /fly", "status A", "gamemode A creative", "A /fly",
				"join B", "B /fly", "console /fly", "join C xfly.fly", "world C world_nether", "C /fly", "status C");
		assertTrue(out.contains("enabled.\n[A] survival in world, allowFlight=true, flying=true\n[A] [XFly] Flight disabled.\n"
				+ "[A] survival in world, allowFlight=false, flying=false\n[A] [XFly] Flight can only be toggled in Survival, not in Creative."));
		assertTrue(out.contains("[B] [XFly] You are not allowed to do that.\n[console] [XFly] Only players"));
		assertTrue(out.endsWith("[C] [XFly] Flight is barred in this world.\n[C] survival in world_nether, allowFlight=false, flying=false\n"));
	}

	@Test
	public void flyOther() throws Exception {
		// Z never joined, so the lookup finds no online player; A /fly A turns on flight for the
		// sender itself.
		String out = run("join A xfly.fly.other", "join B", "join C", "A /fly B", "status B", "A /fly Z", "A /fly A",
				"gamemode B creative", "C /fly B", "A /fly B");
		assertTrue(out.contains("[B] [XFly] Flight enabled.\n[A] [XFly] Flight enabled for B.\n[B] survival in world, allowFlight=true"));
		assertTrue(out.contains("[A] [XFly] That player is not online.\n[A] [XFly] Flight enabled.\n[C] [XFly] You are not allowed"));
		assertTrue(out.endsWith("do that.\n[B] [XFly] Flight can only be toggled in Survival, not in Creative.\n"
				+ "[A] [XFly] That player is in Creative, not Survival.\n"));
	}

	@Test
	public void flyReload() throws Exception {
		// The default prefix text is replaced, so <New> in the replies shows the edited file was
		// read.
		config("[&bXFly&8]", "<New>");
		String out = run("console /flyreload", "console /flyreload x", "join B", "B /flyreload");
		assertTrue(out.contains("[console] <New> config.yml reloaded.\n[console] <New> Use: /flyreload\n[B] <New> You are not allowed"));
		// Vars keeps the prefix for the tests after this one.
		clean();
		run("console /flyreload");
	}

	@Test
	public void flyListAsChest() throws Exception {
		// With the GUI on, /fly list opens a chest whose title is the GUI name, so the later click
		// matches and is cancelled.
		config("Enable_GUI: false", "Enable_GUI: true");
		String out = run("join A xfly.fly xfly.list", "join B xfly.fly", "A /fly list", "A /fly", "B /fly", "A /fly list",
				"click A", "B /fly list");
		assertTrue(out.contains("[A] [XFly] Nobody is flying."));
		assertTrue(out.contains("[A] opens Flying players (9 slots): A B\n[A] click cancelled\n[B] [XFly] You are not allowed"));
	}

	@Test
	public void flyListAsText() throws Exception {
		// Without the GUI no inventory is open, so the click's view title is empty, does not match
		// the GUI name and is allowed.
		String out = run("join A xfly.fly xfly.list", "join B xfly.fly", "A /fly", "B /fly", "A /fly list", "click A");
		assertTrue(out.endsWith("[A] Flying players:\n \nA\nB\n[A] click allowed\n"));
	}

	@Test
	public void updateNotice() throws Exception {
		// The local file still says 1.0, equal to the running version, so there is no notice.
		assertFalse(run("join A xfly.update").contains("is out"));
		Files.write(Paths.get("target/64578"), "1.1".getBytes());
		// The notice goes only to A, who holds xfly.update; B's join adds nothing, so the
		// transcript ends with it.
		assertTrue(run("join A xfly.update", "join B").endsWith("[A] [XFly] XFly 1.1 is out, you have 1.0.\n"));
	}

	@Test
	public void rejoinRestoresOnlyFlyers() throws Exception {
		// A was flying on quitting and B was not, so after the rejoin only A gets flight back;
		// once A turns it off, quits and rejoins without permissions, A stays grounded.
		String out = run("join A xfly.fly xfly.list", "join B", "A /fly", "quit A", "quit B", "join A xfly.fly xfly.list",
				"join B", "status A", "status B", "A /fly list", "A /fly", "quit A", "join A", "status A");
		assertTrue(out.contains("[A] survival in world, allowFlight=true, flying=true\n[B] survival in world, allowFlight=false"));
		assertTrue(out.endsWith(" \nA\n[A] [XFly] Flight disabled.\n[A] survival in world, allowFlight=false, flying=false\n"));
	}

	@Test
	public void blacklistedWorld() throws Exception {
		// Moving to world_nether takes away A's flight and drops A from the list, so B sees nobody
		// flying.
		String out = run("join A xfly.fly", "join B xfly.list", "A /fly", "world A world_nether", "status A", "B /fly list");
		assertTrue(out.endsWith("[A] [XFly] Flight is barred in this world.\n[A] survival in world_nether, allowFlight=false, "
				+ "flying=false\n[B] [XFly] Nobody is flying.\n"));
	}
}
