package com.veldeVan.liRen.homepage.health.manage.view;

import android.support.annotation.an;
import android.support.annotation.i;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.e_2;

import com.veldeVan.liRen.R;

/**
 * Wires the dialog's views and click handlers by id and undoes it in a(); each click view is kept
 * so its listener can be removed later.
 */
public class PunchCardDialog_ViewBinding implements Unbinder {
    private PunchCardDialog target;

    private View closeView;
    private View selfTestView;

    @an
    public PunchCardDialog_ViewBinding(PunchCardDialog dialog) {
        // Ids are looked up under the window's decor view, so the dialog's setContentView must
        // have run before this constructor.
        this(dialog, dialog.getWindow().getDecorView());
    }

    @an
    public PunchCardDialog_ViewBinding(final PunchCardDialog target, View source) {
        this.target = target;

        View view;
        target.dialogBreakfast = e_2.b(source, R.id.dialog_breakfast, "field 'dialogBreakfast'", TextView.class);
        target.dialogEmotion = e_2.b(source, R.id.dialog_emotion, "field 'dialogEmotion'", TextView.class);
        target.dialogExercise = e_2.b(source, R.id.dialog_exercise, "field 'dialogExercise'", TextView.class);
        target.dialogRest = e_2.b(source, R.id.dialog_rest, "field 'dialogRest'", TextView.class);
        target.dialogSleep = e_2.b(source, R.id.dialog_sleep, "field 'dialogSleep'", TextView.class);
        target.dialogWater = e_2.b(source, R.id.dialog_water, "field 'dialogWater'", TextView.class);
        target.score = e_2.b(source, R.id.dialog_score, "field 'score'", TextView.class);
        view = e_2.a(source, R.id.dialog_close, "method 'onCloseClick'");
        closeView = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View clickedView) {
                target.onCloseClick();
            }
        });
        view = e_2.a(source, R.id.dialog_selfTest, "method 'onSelfTestClick'");
        selfTestView = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View clickedView) {
                target.onSelfTestClick();
            }
        });
    }

    @Override
    @i
    public void a() {
        PunchCardDialog t = target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second call hit the check above and throw.
        target = null;

        t.dialogBreakfast = null;
        t.dialogEmotion = null;
        t.dialogExercise = null;
        t.dialogRest = null;
        t.dialogSleep = null;
        t.dialogWater = null;
        t.score = null;

        // Listeners are removed so the views no longer refer back to the dialog.
        closeView.setOnClickListener(null);
        closeView = null;
        selfTestView.setOnClickListener(null);
        selfTestView = null;
    }
}
