/*
 * Drives the whole game through its static main and checks that the key mapper comes first and
 * both views show after its close button, that class-path resources load with null for absent
 * names, that each key turns only its own player's view, that learnt keys steer player 1 only once
 * applied, and that Enter or the start dialog bring fresh view threads. Every test reads state
 * from SpaceBomber2.app, so start must run first.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.util.function.BooleanSupplier;

import org.junit.Test;

public class SpaceBomber2Test {

	/**
	 * Two degrees, the turn the assertions expect from one key press.
	 */
	static final double W = Math.PI*2/180;
	SpaceBomber2 a;

	// Starts the game as its users do; the key mapper is up when this returns.
	void start() throws Exception {
		SpaceBomber2.main(null);
		a = (SpaceBomber2) SpaceBomber2.app;
		waitFor(() -> (a.km != null) && a.km.isShowing());
	}

	static void waitFor(BooleanSupplier c) throws InterruptedException {
		// Polls up to 500 times at 10 ms, about five seconds, then asserts once more so a
		// condition that never held fails the test.
		for (int n = 0; (n < 500) && !c.getAsBoolean(); n++)
			Thread.sleep(10);
		assertTrue(c.getAsBoolean());
	}

	void press(int code, char c) {
		a.keyPressed(new KeyEvent(a, KeyEvent.KEY_PRESSED, 0, 0, code, c));
	}

	static Ball ahead(SpaceCanvas2 sc) {
		Ball b = new Ball(20, 20, 20, 1);
		b.translate(100, 50, 500);
		// Replacing balls leaves one ball whose kern the assertions can read exactly.
		sc.balls = new Ball[] { b };
		return b;
	}

	@Test
	public void keyMapperComesFirstThenViews() throws Exception {
		start();
		assertFalse(a.sc.isVisible() || a.scz.isVisible());
		a.km.but.doClick();
		waitFor(() -> a.sc.isVisible() && a.scz.isVisible());
		assertFalse(a.km.isVisible());
	}

	@Test
	public void resourcesComeFromClassPath() throws Exception {
		start();
		assertNotNull(SpaceBomber2.getInputStream("SpaceBomber2.class"));
		assertNotNull(SpaceBomber2.getImage("SpaceBomber2.class"));
		assertNull(SpaceBomber2.getInputStream("none.png"));
		assertNull(SpaceBomber2.getImage("none.png"));
	}

	@Test
	public void keysSteerTheirOwnPlayer() throws Exception {
		start();
		Ball b1 = ahead(a.sc), b2 = ahead(a.scz);
		press(KeyEvent.VK_LEFT, KeyEvent.CHAR_UNDEFINED);
		// With W of two degrees this is 99.94+17.45 ≈ 117.39, while player 2's ball keeps x at
		// exactly 100.
		assertEquals(100*Math.cos(W)+500*Math.sin(W), b1.kern.x, 1e-9);
		assertEquals(100, b2.kern.x, 0);
		press(KeyEvent.VK_S, 's');
		assertEquals(50*Math.cos(W)+500*Math.sin(W), b2.kern.y, 1e-9);
		assertEquals(50, b1.kern.y, 0);
	}

	@Test
	public void learntKeysSteerPlayer1OnlyWhenApplied() throws Exception {
		start();
		// The field learns VK_QUOTE as ä; SHIFT brings no character, so it stays unlearnt and
		// getKeyCode returns it unchanged, like VK_LEFT.
		a.km.keyPressed(new KeyEvent(a.km.tf, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_QUOTE,
				'\u00e4'));
		a.km.keyPressed(new KeyEvent(a.km.tf, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_SHIFT,
				KeyEvent.CHAR_UNDEFINED));
		assertEquals('\u00c4', a.km.getKeyCode(KeyEvent.VK_QUOTE));
		assertEquals(KeyEvent.VK_SHIFT, a.km.getKeyCode(KeyEvent.VK_SHIFT));
		assertEquals(KeyEvent.VK_LEFT, a.km.getKeyCode(KeyEvent.VK_LEFT));
		Ball b = ahead(a.sc);
		press(KeyEvent.VK_QUOTE, '\u00e4');
		assertEquals(100, b.kern.x, 0);
		a.km.cb.doClick();
		press(KeyEvent.VK_QUOTE, '\u00e4');
		// Applied, the learnt key turns player 1 the other way: 99.94−17.45 ≈ 82.49.
		assertEquals(100*Math.cos(W)-500*Math.sin(W), b.kern.x, 1e-9);
	}

	@Test
	public void startDialogStartsViewsAndEnterStartsNewOnes() throws Exception {
		start();
		new PDialogSpace2(a).but.doClick();
		SpaceCanvas2 old = a.sc;
		Thread t1 = a.sc.t, t2 = a.scz.t;
		assertTrue(t1.isAlive() && t2.isAlive());
		press(KeyEvent.VK_ENTER, '\n');
		assertNotSame(old, a.sc);
		assertTrue(a.sc.t.isAlive() && a.scz.t.isAlive());
		// The threads of the replaced views must end within two seconds.
		t1.join(2000);
		t2.join(2000);
		assertFalse(t1.isAlive() || t2.isAlive());
		Thread t3 = a.sc.t;
		// Closing the start dialog starts a new thread on sc as well.
		new PDialogSpace2(a).windowClosing(null);
		assertNotSame(t3, a.sc.t);
		assertTrue(a.sc.t.isAlive());
	}

}
