/*
 * Declares an empty type with no fields or methods.
 */
package com.telnero.panran.wenbiaohuansuan.bean;

public class OpinionBean {
}
