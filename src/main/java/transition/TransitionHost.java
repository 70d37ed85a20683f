/*
 * The state field is public and mutable, and stays null until assigned.
 */
package transition;

/**
 * Holds the transition that is under way.
 */
public class TransitionHost {
    public TransitionState state;
}
