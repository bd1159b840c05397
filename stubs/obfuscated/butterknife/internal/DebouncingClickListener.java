// Stands for butterknife.internal.DebouncingOnClickListener, under the name three _ViewBinding files use
// (no class of this name exists in ButterKnife 10.2.3).
package butterknife.internal;

public abstract class DebouncingClickListener extends DebouncingOnClickListener {
}
