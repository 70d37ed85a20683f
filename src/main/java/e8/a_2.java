package e8;

/** Base type of f5.b_2; the app adds nothing to it. */
public abstract class a_2 {
}
