/*
 * Empty public class in the framework package, with no fields or methods.
 */
package cn.cytaria.framework;

public class AppTIMConfig {
}
