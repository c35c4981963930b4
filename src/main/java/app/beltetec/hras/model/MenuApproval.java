package app.beltetec.hras.model;

import androidx.fragment.app.Fragment;

/**
 * One approval tab: its title and the fragment that lists the requests. Not parsed from JSON.
 */
public class MenuApproval {

    private String name;

    private Fragment fragment;

    public MenuApproval(String name, Fragment fragment) {
        this.name = name;
        this.fragment = fragment;
    }

    public String getName() {
        return name;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
