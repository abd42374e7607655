/**
 * The nine rings of a Ball.
 */
class Circles {

	Circle[] c = new Circle[9];

}
