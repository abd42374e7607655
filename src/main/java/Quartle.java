import java.awt.Color;

/**
 * One shaded quad of a Ball: its four corners and its colour.
 */
class Quartle {

	Vector a, b, c, d;
	Color color;

	public Quartle(Vector a, Vector b, Vector c, Vector d, Color color) {
		this.a = a;
		this.b = b;
		this.c = c;
		this.d = d;
		this.color = color;
	}

	public void rotRight(double w) {
		a.rotRight(w);
		b.rotRight(w);
		c.rotRight(w);
		d.rotRight(w);
	}

	public void rotDown(double w) {
		a.rotDown(w);
		b.rotDown(w);
		c.rotDown(w);
		d.rotDown(w);
	}

	public void translate(double x, double y, double z) {
		a.translate(x, y, z);
		b.translate(x, y, z);
		c.translate(x, y, z);
		d.translate(x, y, z);
	}

}
