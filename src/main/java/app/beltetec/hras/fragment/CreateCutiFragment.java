package app.beltetec.hras.fragment;

/**
 * The leave request dialog under the name the list screens open it by (their FAB and floating
 * menu). The dialog itself is CreateDayoffFragment.
 */
public class CreateCutiFragment extends CreateDayoffFragment {
}
