/*
 * Hosts a two-player game as a Swing applet, with two SpaceCanvas2 panels stacked one above the
 * other, one per player. init lays out the panels and starts a thread. That thread hides the
 * panels behind a key-mapping panel and waits until the mapping panel reports closed. It then
 * shows the panels and the start dialog, which starts both canvases. Key presses go to the first
 * canvas, and process sends each key to the canvas of the player it belongs to.
 */
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.InputStream;
import java.net.URL;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.JLabel;

// Mehrspieler ist implementiert

public class SpaceBomber2 extends JApplet implements KeyListener, Runnable {

	JLabel l;
	SpaceCanvas2 sc, scz;
	KeyboardMapperAppletSwing km = null;
	Thread t;
	/**
	 * Set in init; the static resource loaders read it, so they only work after init has run.
	 */
	static JApplet app;
	private static final long serialVersionUID = -5645882498185132475L;

	public void init() {
		app = this;
		setLayout(null);
		l = new JLabel();
		sc = new SpaceCanvas2();
		scz = new SpaceCanvas2();
		add(sc);
		add(scz);
		add(l);
		sc.setBounds(0, 20, 500, 250);
		scz.setBounds(0, 270, 500, 250);
		setVisible(true);
		addKeyListener(this);
		setFocusable(true);
		requestFocus();
		t = new Thread(this);
		t.start();
	}

	public void run() {
		sc.setVisible(false);
		scz.setVisible(false);
		km = new KeyboardMapperAppletSwing(this);
		add(km);
		km.setBounds(0, 40, 400, 400);
		km.setVisible(true);
		// Polls every 100 ms on this thread, so the canvases and dialog appear only after the
		// mapping panel is closed.
		while (!km.closed) {
			try {
				Thread.sleep(100);
			} catch (Exception E) {
			}
		}
		sc.setVisible(true);
		scz.setVisible(true);
		this.requestFocus();
		PDialogSpace2 f = new PDialogSpace2(this);
		f.setVisible(true);
	}

	/**
	 * Names resolve from the classpath root; on any exception, including a null app before init,
	 * the trace is printed and null returned.
	 */
	public static InputStream getInputStream(String fileName) {
		try {
			return app.getClass().getResourceAsStream("/" + fileName);
		} catch (Exception E) {
			E.printStackTrace(System.out);
		}
		return null;
	}

	public static Image getImage(String fileName) {
		try {
			URL url = app.getClass().getResource("/" + fileName);
			return app.getToolkit().getImage(url);
		} catch (Exception E) {
			return null;
		}
	}

	public void keyTyped(KeyEvent e) {
	}

	public void keyPressed(KeyEvent e) {
		requestFocus();
		// Events are forwarded only once both canvases exist.
		if ((sc != null) && (scz != null))
			sc.process(this, e);
	}

	public void process2(KeyEvent e) {
		if ((sc != null) && (scz != null))
			scz.process2(this, e);
	}

	public void keyReleased(KeyEvent e) {
	}

	public void process(KeyEvent e) {
		int k = e.getKeyCode();

		if ((km != null) && km.applyb) {
			// Once the mapper's applyb flag is set, the raw code is swapped for the mapped one
			// before any comparison.
			k = km.getKeyCode(k);
		}

		if ((k == 'L') || (k == KeyEvent.VK_LEFT)) {
			// Each press turns by 2 degrees (pi*2/180 radians); the opposite key passes the
			// negative angle.
			sc.rotl(Math.PI*2/180);
		}

		if ((k == '\u00c4') || (k == KeyEvent.VK_RIGHT)) {
			sc.rotl(-Math.PI*2/180);
		}

		if ((k == 'P') || (k == KeyEvent.VK_UP)) {
			sc.rotu(Math.PI*2/180);
		}

		if ((k == '\u00d6') || (k == KeyEvent.VK_DOWN)) {
			sc.rotu(-Math.PI*2/180);
		}

		// Player 2: Move your spacecraft with s-y-x-c. Shoot with a.
		if (k == KeyEvent.VK_Y) {
			scz.rotl(Math.PI*2/180);
		}

		if (k == KeyEvent.VK_C) {
			scz.rotl(-Math.PI*2/180);
		}

		if (k == KeyEvent.VK_S) {
			scz.rotu(Math.PI*2/180);
		}

		if (k == KeyEvent.VK_X) {
			scz.rotu(-Math.PI*2/180);
		}

		// Carriage return (13) is accepted as well as VK_ENTER.
		if ((k == KeyEvent.VK_ENTER) || (k == 13)) {
			// Restart puts two new canvases at the same bounds and starts them at once, without
			// the dialog.
			this.remove(sc);
			sc = new SpaceCanvas2();
			add(sc);
			this.remove(scz);
			scz = new SpaceCanvas2();
			add(scz);
			sc.setBounds(0, 20, 500, 250);
			scz.setBounds(0, 270, 500, 250);
			sc.start();
			scz.start();
		}

		if (k == KeyEvent.VK_DELETE) {
			sc.newShot();
		}

		if (k == KeyEvent.VK_A) {
			scz.newShot();
		}
	}

	public static void main(String args[]) {
		// No applet viewer ships with the JDK now, so a window hosts the applet.
		JFrame f = new JFrame("SpaceBomber 2");
		SpaceBomber2 a = new SpaceBomber2();
		a.setPreferredSize(new Dimension(500, 520));
		f.add(a);
		f.pack();
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// init is called by hand because no applet container calls it here; it also sets app,
		// which the static loaders need.
		a.init();
		f.setVisible(true);
	}

}
