/*
 * Empty Serializable base type; subclasses such as AppWebViewParams inherit serializability.
 */
package cn.cytaria.framework.base;

import java.io.Serializable;

public abstract class BaseBean implements Serializable {
}
