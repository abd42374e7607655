/*
 * Steps a SpaceCanvas2 by hand, with no thread running, using one asteroid placed 300 ahead to
 * check a hit and its fade, a miss, a collision that ends the round and a passing asteroid's
 * replacement.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SpaceCanvas2Test {

	SpaceCanvas2 sc = new SpaceCanvas2();

	Ball ahead(double x, double speed) {
		Ball b = new Ball(20, 20, 20, 1);
		b.translate(x, 1, 300);
		b.flugdir = new Vector(0, 0, -speed);
		sc.balls = new Ball[] { b };
		return b;
	}

	void steps(int n) {
		// Stops once over is set, as step goes on moving balls after a collision.
		for (int i = 0; i < n && !sc.over; i++)
			sc.step();
	}

	@Test
	public void shotHitsAsteroidAheadThatFadesAndComesAnew() {
		Ball b = ahead(1, 0);
		sc.newShot();
		steps(20);
		assertTrue(b.getroffen);
		assertEquals(1, sc.hits);
		steps(30);
		assertNotSame(b, sc.balls[0]);
		assertEquals(1, sc.hits);
	}

	@Test
	public void shotThatMissesCountsNothing() {
		Ball b = ahead(100, 0);
		sc.newShot();
		steps(40);
		assertFalse(b.getroffen);
		assertEquals(0, sc.hits);
	}

	@Test
	public void asteroidThatReachesShipEndsRound() {
		ahead(1, 20);
		// At speed 20, kern's z falls from 300 to about 20 in 14 steps, so 30 steps reach the
		// ship.
		steps(30);
		assertTrue(sc.over);
	}

	@Test
	public void asteroidThatFliesPastComesAgainAhead() {
		Ball b = ahead(100, 20);
		steps(20);
		assertFalse(sc.over);
		assertNotSame(b, sc.balls[0]);
		// A new ball comes in far ahead, so its kern lies in front of the ship again.
		assertTrue(sc.balls[0].kern.z > 0);
	}

}
