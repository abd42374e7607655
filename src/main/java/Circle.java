/**
 * One ring of a Ball: 16 points.
 */
class Circle {

	Vector[] vs = new Vector[16];

}
