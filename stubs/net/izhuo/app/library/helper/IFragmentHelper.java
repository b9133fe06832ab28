/*
 * Replacement for the maker's base library net.izhuo.app.library (written from this app's callers).
 * Keeps an ordered list of fragments for one FragmentManager and shows one of them in a container
 * while hiding the others.
 */
package net.izhuo.app.library.helper;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.izhuo.app.library.IFragment;

public class IFragmentHelper {

    @NonNull
    private final FragmentManager mFragmentManager;
    private final List<Fragment> mFragments = new ArrayList<>();
    /**
     * Position of the fragment last shown, -1 before any.
     */
    private int mCurrentIndex = -1;

    public IFragmentHelper(@NonNull FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    /**
     * Replaces the list. Fragments of the old list that are not in the new one leave the manager.
     */
    public void setFragments(Fragment... fragments) {
        setFragments(Arrays.asList(fragments));
    }

    public void setFragments(List<? extends Fragment> fragments) {
        FragmentTransaction transaction = null;
        for (Fragment fragment : mFragments) {
            if (fragment != null && fragment.isAdded() && !fragments.contains(fragment)) {
                if (transaction == null) {
                    transaction = mFragmentManager.beginTransaction();
                }
                transaction.remove(fragment);
            }
        }
        if (transaction != null) {
            transaction.commitNowAllowingStateLoss();
        }
        mFragments.clear();
        mCurrentIndex = -1;
        for (Fragment fragment : fragments) {
            add(fragment);
        }
    }

    /**
     * Appends to the list. A fragment joins the manager only when it is first shown.
     */
    public void addFragments(Fragment... fragments) {
        for (Fragment fragment : fragments) {
            add(fragment);
        }
    }

    private void add(Fragment fragment) {
        mFragments.add(fragment);
        setPage(fragment, mFragments.size() - 1);
    }

    /**
     * An IFragment learns its position in the list, which it reports as getPage().
     */
    private static void setPage(Fragment fragment, int page) {
        if (fragment instanceof IFragment) {
            ((IFragment) fragment).setPage(page);
        }
    }

    /**
     * Takes the fragment out of the list and out of the manager. The later ones move up a place.
     */
    public void removeFragment(Fragment fragment) {
        int index = mFragments.indexOf(fragment);
        if (index < 0) {
            return;
        }
        mFragments.remove(index);
        if (fragment != null && fragment.isAdded()) {
            mFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        }
        for (int i = index; i < mFragments.size(); i++) {
            setPage(mFragments.get(i), i);
        }
        if (mCurrentIndex == index) {
            mCurrentIndex = -1;
        } else if (mCurrentIndex > index) {
            mCurrentIndex--;
        }
    }

    /**
     * The fragment at the position, as the type the caller expects, or null when the position is
     * outside the list.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public <T extends Fragment> T getFragment(int position) {
        if (position < 0 || position >= mFragments.size()) {
            return null;
        }
        return (T) mFragments.get(position);
    }

    /**
     * The helper's own list, in order.
     */
    public List<Fragment> getFragments() {
        return mFragments;
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    /**
     * Shows the fragment at the position in the container, adding it there the first time, and
     * hides every other fragment of the list. The change is done before this returns. Returns
     * the fragment shown, or null when the position is outside the list.
     */
    @Nullable
    public <T extends Fragment> T showFragment(@IdRes int containerId, int position) {
        Fragment fragment = getFragment(position);
        if (fragment == null) {
            return null;
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        for (Fragment other : mFragments) {
            if (other != null && other != fragment && other.isAdded() && !other.isHidden()) {
                transaction.hide(other);
            }
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(containerId, fragment);
        }
        transaction.commitNowAllowingStateLoss();
        mCurrentIndex = position;
        return getFragment(position);
    }
}
