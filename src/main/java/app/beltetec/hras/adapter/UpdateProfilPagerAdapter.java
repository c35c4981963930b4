/*
 * Supplies the three pages of the profile update screen to a ViewPager2. Position 0 is the basic
 * info fragment, 1 the detail info fragment and 2 the other fragment. FragmentStateAdapter may
 * drop a page and ask for it again, so createFragment returns a new instance on each call.
 */
package app.beltetec.hras.adapter;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.beltetec.hras.fragment.BasicInfoUpdateProfilFragment;
import app.beltetec.hras.fragment.DetailInfoUpdateProfilFragment;
import app.beltetec.hras.fragment.OtherUpdateProfilFragment;

public class UpdateProfilPagerAdapter extends FragmentStateAdapter {

    public UpdateProfilPagerAdapter(@NonNull AppCompatActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new BasicInfoUpdateProfilFragment();
                break;
            case 1:
                fragment = new DetailInfoUpdateProfilFragment();
                break;
            case 2:
                fragment = new OtherUpdateProfilFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        // Fixed at 3, which keeps requested positions within the cases createFragment handles.
        return 3;
    }
}
