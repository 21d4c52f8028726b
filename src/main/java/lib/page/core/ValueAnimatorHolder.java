/*
 * Base holder for an Animator that a subclass builds in createAnimator, together with a listener
 * and a duration that defaults to 350 ms. setDuration records the duration and passes it only to a
 * ValueAnimator. start runs only when the animator is not running, and cancel ends it only when it
 * has started.
 */
package lib.page.core;

import android.animation.Animator;
import android.animation.ValueAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ValueAnimatorHolder<T extends Animator> {
    public AnimationUtils2.AnimationListener listener;
    public long duration = 350;
    public T animator;
    public ValueAnimatorHolder(@Nullable AnimationUtils2.AnimationListener listener){
        this.listener = listener;
        // createAnimator runs inside this superclass constructor, before subclass field
        // initializers, so implementations must not rely on their own fields.
        animator = createAnimator();
    }

    @NonNull
    public abstract T createAnimator();

    public abstract ValueAnimatorHolder setOffset(float currentOffset);


    public ValueAnimatorHolder setDuration(long duration){
        this.duration = duration;
        // The duration is always recorded, but it is pushed to the animator only when the animator
        // is a ValueAnimator.
        if(animator instanceof ValueAnimator){
            animator.setDuration(duration);
        }
        return this;
    }

    public void cancel(){
        if(animator != null && animator.isStarted()){
            // end() jumps the animation to its final values instead of leaving it stopped midway.
            animator.end();
        }
    }

    public void start(){
        if(animator != null && !animator.isRunning()){
            animator.start();
        }
    }


}
