/*
 * Generic single-method callback; because it has one abstract method, a lambda can implement it.
 */
package com.prinenor.interfaces;

/**
 * GenericListenerEvent
 */
public interface GenericListenerEvent<T> {
    public void callback(T t);
}
