/**
 * A point in space. The ship sits at the origin and looks along +z, with x to the right and y
 * down.
 */
class Vector {

	double x, y, z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vector copyVec() {
		return new Vector(x, y, z);
	}

	public void translate(double x, double y, double z) {
		this.x += x;
		this.y += y;
		this.z += z;
	}

	// Turns by w about the vertical (y) axis through the origin: a point ahead moves right.
	public void rotRight(double w) {
		double h = x*Math.cos(w)+z*Math.sin(w);
		z = z*Math.cos(w)-x*Math.sin(w);
		x = h;
	}

	// Turns by w about the horizontal (x) axis through the origin: a point ahead moves down.
	public void rotDown(double w) {
		double h = y*Math.cos(w)+z*Math.sin(w);
		z = z*Math.cos(w)-y*Math.sin(w);
		y = h;
	}

}
