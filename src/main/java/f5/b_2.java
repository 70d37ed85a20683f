/*
 * Declares an abstract subclass of e8.a_2 that adds no members.
 */
package f5;

public abstract class b_2 extends e8.a_2 {
}
