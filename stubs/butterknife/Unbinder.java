// Stand-in for ButterKnife's Unbinder: the type of a view binding.
package butterknife;

public interface Unbinder {
}
