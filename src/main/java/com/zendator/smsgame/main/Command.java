package com.zendator.smsgame.main;

/**
 * An action that a menu item, a soft key or a finished send runs.
 */
public abstract class Command {
    /**
     * Takes no arguments, so any state the action needs must be held by the subclass.
     */
    public abstract void execute();
}
