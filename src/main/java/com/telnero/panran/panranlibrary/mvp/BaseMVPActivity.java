/*
 * Creates the presenter and model from the type arguments a subclass passes to BaseMVPActivity and
 * links them, with the activity as view, in onCreate. The activity must implement BaseView and
 * both argument classes need public no-argument constructors.
 */
package com.telnero.panran.panranlibrary.mvp;

import android.os.Bundle;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates P and M from the type arguments of the subclass; the activity itself is the view.
 */
public abstract class BaseMVPActivity<P extends BasePresenter, M extends BaseModel> extends BaseActivity {
    protected P mPresenter;
    private M mModel;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<?> c = getClass();
        Type type = c.getGenericSuperclass();
        // Climbs the class chain, so a subclass of a subclass still finds the BaseMVPActivity<P,
        // M> arguments.
        while (!(type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == BaseMVPActivity.class)) {
            c = c.getSuperclass();
            type = c.getGenericSuperclass();
        }
        Type[] args = ((ParameterizedType) type).getActualTypeArguments();
        try {
            mPresenter = ((Class<P>) args[0]).newInstance();
            mModel = ((Class<M>) args[1]).newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        mPresenter.setVM((BaseView) this, mModel);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) mPresenter.onDestroy();
        super.onDestroy();
    }
}
