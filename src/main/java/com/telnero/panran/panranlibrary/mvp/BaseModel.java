/*
 * Marker type bounding the model argument of the presenter and activity.
 */
package com.telnero.panran.panranlibrary.mvp;

public interface BaseModel {
}
