// Stand-in for ButterKnife's OnClick annotation (the generated _ViewBinding does the binding).
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface OnClick {
}
