import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.KeyEvent;
import java.util.Arrays;

import javax.swing.JComponent;

/**
 * One player's view out of the spacecraft and its game. The ship sits at the origin and looks
 * along +z; asteroids come closer and are bombed with shots that fly straight ahead. Steering and
 * shooting come on the event thread while the view's own thread steps, so both go through
 * synchronized methods.
 */
class SpaceCanvas2 extends JComponent implements Runnable {

	static final double F = 400; // focal length
	Ball[] balls = new Ball[0];
	Vector[] shots = new Vector[20];
	int hits = 0;
	boolean over = false;
	volatile Thread t;
	Image img;
	private static final long serialVersionUID = 1L;

	public SpaceCanvas2() {
		ImageFrameSpaceBomber2 f = new ImageFrameSpaceBomber2();
		img = f.img;
		f.dispose();
		// Only the applet listens for keys.
		setFocusable(false);
	}

	public synchronized void start() {
		balls = new Ball[5];
		for (int n = 0; n < balls.length; n++)
			place(n);
		t = new Thread(this);
		t.start();
	}

	// Puts a new asteroid n far ahead, flying towards a point near the ship, so that some hit it
	// and some fly past.
	void place(int n) {
		int r = (int) (20+Math.random()*30);
		Ball b = new Ball(r, r, r, 1);
		double z = 1000+Math.random()*800;
		b.translate((Math.random()-0.5)*800, (Math.random()-0.5)*400, z);
		double steps = 300+Math.random()*400;
		b.flugdir = new Vector(((Math.random()-0.5)*300-b.kern.x)/steps,
				((Math.random()-0.5)*150-b.kern.y)/steps, -z/steps);
		b.linksrot = (Math.random()-0.5)*0.1;
		b.untenrot = (Math.random()-0.5)*0.1;
		balls[n] = b;
	}

	public void run() {
		// A later start, or the view's removal, ends this thread; so does the end of the round.
		while (t == Thread.currentThread() && !over) {
			step();
			repaint();
			try {
				Thread.sleep(40);
			} catch (InterruptedException e) {
			}
		}
		repaint();
	}

	public void removeNotify() {
		super.removeNotify();
		t = null;
	}

	synchronized void step() {
		for (int s = 0; s < shots.length; s++) {
			Vector v = shots[s];
			if (v == null)
				continue;
			double l = dist(v, 0, 0, 0);
			v.translate(v.x/l*25, v.y/l*25, v.z/l*25);
			if (l > 3000)
				shots[s] = null;
		}
		for (int n = 0; n < balls.length; n++) {
			Ball b = balls[n];
			b.leftturn(b.linksrot);
			b.downturn(b.untenrot);
			b.translate(b.flugdir.x, b.flugdir.y, b.flugdir.z);
			for (int s = 0; s < shots.length; s++) {
				Vector v = shots[s];
				if ((v != null) && !b.getroffen && (dist(b.kern, v.x, v.y, v.z) < b.rx)) {
					b.getroffen = true;
					b.fading = true;
					hits++;
					shots[s] = null;
				}
			}
			if (b.fading) {
				if (fade(b))
					place(n);
			} else if (dist(b.kern, 0, 0, 0) < b.rx) {
				over = true;
			} else if (b.kern.z < -b.rx) {
				place(n);
			}
		}
	}

	static double dist(Vector v, double x, double y, double z) {
		return Math.sqrt((v.x-x)*(v.x-x)+(v.y-y)*(v.y-y)+(v.z-z)*(v.z-z));
	}

	// Darkens every quad of b one step and tells whether all of them have gone black.
	static boolean fade(Ball b) {
		boolean gone = true;
		for (int n = 0; n < 144; n++) {
			b.surface[n].color = b.surface[n].color.darker();
			gone &= b.surface[n].color.equals(Color.black);
		}
		return gone;
	}

	// Steering turns the whole scene about the ship.
	public synchronized void rotl(double w) {
		for (int n = 0; n < balls.length; n++)
			balls[n].rotRight(w);
		for (int s = 0; s < shots.length; s++)
			if (shots[s] != null)
				shots[s].rotRight(w);
	}

	public synchronized void rotu(double w) {
		for (int n = 0; n < balls.length; n++)
			balls[n].rotDown(w);
		for (int s = 0; s < shots.length; s++)
			if (shots[s] != null)
				shots[s].rotDown(w);
	}

	public synchronized void newShot() {
		for (int s = 0; s < shots.length; s++)
			if (shots[s] == null) {
				shots[s] = new Vector(0, 0, 1);
				return;
			}
	}

	public void process(SpaceBomber2 pt, KeyEvent e) {
		pt.process(e);
	}

	public void process2(SpaceBomber2 pt, KeyEvent e) {
		pt.process(e);
	}

	int sx(Vector v) {
		return (int) (getWidth()/2+F*v.x/v.z);
	}

	int sy(Vector v) {
		return (int) (getHeight()/2+F*v.y/v.z);
	}

	static double depth(Quartle q) {
		return q.a.z+q.b.z+q.c.z+q.d.z;
	}

	// Draws the scene into the offscreen image, then the image onto the screen.
	protected synchronized void paintComponent(Graphics g) {
		Graphics h = img.getGraphics();
		h.setColor(Color.black);
		h.fillRect(0, 0, 800, 600);
		Quartle[] qs = new Quartle[balls.length*144];
		for (int n = 0; n < balls.length; n++)
			System.arraycopy(balls[n].surface, 0, qs, n*144, 144);
		// Far quads first, so that near ones cover them.
		Arrays.sort(qs, (p, q) -> Double.compare(depth(q), depth(p)));
		for (Quartle q : qs) {
			if ((q.a.z <= 0) || (q.b.z <= 0) || (q.c.z <= 0) || (q.d.z <= 0))
				continue;
			h.setColor(q.color);
			h.fillPolygon(new int[] { sx(q.a), sx(q.b), sx(q.c), sx(q.d) },
					new int[] { sy(q.a), sy(q.b), sy(q.c), sy(q.d) }, 4);
		}
		h.setColor(Color.yellow);
		for (Vector v : shots)
			if ((v != null) && (v.z > 0))
				h.fillOval(sx(v)-2, sy(v)-2, 5, 5);
		h.setColor(Color.white);
		h.drawString("Hits: "+hits, 10, 20);
		if (over)
			h.drawString("Game over", getWidth()/2-30, getHeight()/2);
		h.dispose();
		g.drawImage(img, 0, 0, null);
	}

}
