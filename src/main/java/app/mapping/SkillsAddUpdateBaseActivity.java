package app.mapping;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.z_2;

public abstract class SkillsAddUpdateBaseActivity extends AppCompatActivity implements Yc.c_2 {
    /**
     * volatile is needed for the double-checked locking in L(). Without it, another thread could
     * see a partly built manager.
     */
    public volatile Vc.a_2 componentManager;

    public Vc.f_2 componentSavedState;

    /**
     * A dedicated lock guards the creation of the component manager.
     */
    public final Object componentLock;
    public boolean injected;

    public SkillsAddUpdateBaseActivity() {
        this.componentLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new SkillsAddUpdateInjectListener(this));
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Vc.a_2 L() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new Vc.a_2(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object g() {
        // All injection lookups go through the single manager that L() creates.
        return L().g();
    }

    @Override
    public final z_2.b_2 getDefaultViewModelProviderFactory() {
        return Uc.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof Yc.b_2) {
            // componentSavedState is set only on this branch. Otherwise it stays null, and
            // onDestroy allows for that.
            Vc.f_2 viewModelHolder = L().b();
            this.componentSavedState = viewModelHolder;
            if (viewModelHolder.a()) {
                this.componentSavedState.f = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Vc.f_2 HiltViewModelHolder = this.componentSavedState;
        if (HiltViewModelHolder != null) {
            // The reference taken in onCreate is cleared when the activity is destroyed.
            HiltViewModelHolder.f = null;
        }
    }
}
