// Stand-in for ButterKnife's entry point: binds the target's <Class>_ViewBinding, found by name, when there is one.
package butterknife;

import android.app.Activity;
import android.view.View;

public class ButterKnife {

    public static Unbinder bind(Activity target) {
        Class<?> type = target.getClass();
        try {
            Class<?> binding = type.getClassLoader().loadClass(type.getName() + "_ViewBinding");
            return (Unbinder) binding.getConstructor(type, View.class).newInstance(target, target.getWindow().getDecorView());
        } catch (ClassNotFoundException e) {
            return new Unbinder() {
            };
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to bind views for " + type.getName(), e);
        }
    }
}
