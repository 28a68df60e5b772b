/*
 * Empty base type that lets different replies share onSuccess's parameter type.
 */
package com.prinenor.beans;

public class LiveDataBean {
}
