/*
 * A plain View subclass that adds no drawing of its own; it keeps a table of cube corner
 * coordinates and a private routine that asks android.opengl.Matrix for a rotation matrix and logs
 * the resulting array.
 */
package com.telnero.panran.panranlibrary.widget.threeD;

import android.content.Context;
import android.opengl.Matrix;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.telnero.panran.panranlibrary.utils.L;

import java.util.Arrays;

public class ThreeDView extends View {
    private static final String TAG = "ThreeDView";

    public ThreeDView(Context context) {
        super(context);
    }

    public ThreeDView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ThreeDView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Eight corners of a cube with side 2 centred on the origin: the first four sit on the plane z
     * = 1 and the last four on z = -1, each group listed around its face in the same (x, y) order
     * (1,1), (1,-1), (-1,-1), (-1,1).
     */
    int xyz[][] = new int[][]{
            new int[]{1, 1, 1},
            new int[]{1, -1, 1},
            new int[]{-1, -1, 1},
            new int[]{-1, 1, 1},
            new int[]{1, 1, -1},
            new int[]{1, -1, -1},
            new int[]{-1, -1, -1},
            new int[]{-1, 1, -1}
    };

    private void test(){
        float[] mRotationMatrix = new float[]{1, 1};
        // The arguments ask for a 90 degree rotation about the z axis (0, 0, 1), written from
        // offset 0 of the array.
        Matrix.setRotateM(mRotationMatrix , 0 , 90 , 0 , 0 , 1);
        L.e(TAG,Arrays.toString(mRotationMatrix));
    }

}
