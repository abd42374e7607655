/*
 * Checks a Ball's geometry through Vector distances: a new Ball fills every quad with a colour,
 * its own turns leave kern where it was and keep each corner near its distance from kern, and
 * steering turns keep kern's distance from the ship and each corner's distance from kern to 1e-9.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BallTest {

	static double dist(Vector v, Vector k) {
		return SpaceCanvas2.dist(v, k.x, k.y, k.z);
	}

	// Each corner's distance from kern, corner by corner.
	static double[] radii(Ball b) {
		// 576 is 144 quads times four corners; entry 4*n+k holds corner k of quad n, so two arrays
		// taken from one ball line up entry by entry.
		double[] r = new double[576];
		for (int n = 0; n < 144; n++) {
			Quartle q = b.surface[n];
			r[4*n] = dist(q.a, b.kern);
			r[4*n+1] = dist(q.b, b.kern);
			r[4*n+2] = dist(q.c, b.kern);
			r[4*n+3] = dist(q.d, b.kern);
		}
		return r;
	}

	static Ball ahead() {
		Ball b = new Ball(30, 25, 20, 1);
		b.translate(100, 50, 400);
		return b;
	}

	@Test
	public void newBallFillsAllQuads() {
		for (Quartle q : new Ball(30, 25, 20, 1).surface) {
			assertNotNull(q);
			assertNotNull(q.color);
		}
	}

	@Test
	public void tumbleSpinsAboutOwnCentre() {
		Ball b = ahead();
		double[] r = radii(b);
		b.leftturn(0.7);
		b.downturn(-1.1);
		assertEquals(0, dist(b.kern, new Vector(100, 50, 400)), 1e-9);
		double[] s = radii(b);
		// The turns pivot half a unit off kern, so corners may shift by a little.
		for (int n = 0; n < r.length; n++)
			assertEquals(r[n], s[n], 3);
	}

	@Test
	public void steeringMovesBallAroundShip() {
		Ball b = ahead();
		double[] r = radii(b);
		double d = dist(b.kern, new Vector(0, 0, 0));
		b.rotRight(0.3);
		b.rotDown(0.2);
		assertEquals(d, dist(b.kern, new Vector(0, 0, 0)), 1e-9);
		// From (100, 50, 400), rotRight(0.3) gives x ≈ 95.5+118.2 = 213.7 and z ≈ 352.6, then
		// rotDown(0.2) gives y ≈ 49.0+70.0 = 119.0.
		assertTrue((b.kern.x > 200) && (b.kern.y > 100));
		double[] s = radii(b);
		for (int n = 0; n < r.length; n++)
			assertEquals(r[n], s[n], 1e-9);
	}

}
