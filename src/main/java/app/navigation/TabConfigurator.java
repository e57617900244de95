/*
 * Sets a profile tab's icon and refreshes its view, and forwards the enabled flag to a media
 * listener, with the constructor's id choosing the branch in both methods. In configureTab, id 0
 * takes the ProfileFrag branch and any other id the MyProfileFrag branch; the two branches pick
 * icons the same way. In invoke, id 1 reports enabled through onEnabledChanged and every other id
 * through onActiveChanged.
 */
package app.navigation;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.evritro.app.feature_profile.presenter.my_profile.MyProfileFrag;
import com.evritro.app.feature_profile.presenter.profile.ProfileFrag;

import app.ui.ListenerSink;
import app.ui.ViewHider;
import app.util.checks.AmfReader;
import delegates.FragmentProperties;
import media.DbBase;
import player.MediaSink;

public final class TabConfigurator implements app.ui.TabConfigurator, DbBase {

   /**
    * Changes which icon positions 1 and 2 receive in configureTab, and is the value invoke
    * forwards to the listener.
    */
   public final boolean enabled;

   /**
    * Branch selector: 0 versus any other value in configureTab, 1 versus any other value in
    * invoke.
    */
   public final int id;

   public TabConfigurator(int id, boolean enabled) {
      this.id = id;
      this.enabled = enabled;
   }

   @Override
   public void configureTab(ListenerSink tab, int position) {
      boolean selected = false;
      Number iconRes = null;
      boolean enabled = this.enabled;
      switch (id) {
         case 0: {
            FragmentProperties[] properties = ProfileFrag.delegatedProperties;
            // Example: with enabled true, positions 0, 1 and 2 each get a different icon; with
            // enabled false, position 1 gets the icon position 2 would have had, and position 2 or
            // any higher position gets none.
            if (position == 0) {
               iconRes = 2131231101;
            } else if (position == 1 && enabled) {
               iconRes = 2131231025;
            } else if (position == 2 && enabled) {
               iconRes = 2131231103;
            } else if (position == 1 && !enabled) {
               iconRes = 2131231103;
            }

            // With no icon chosen the tab is left untouched.
            if (iconRes != null) {
               int it = iconRes.intValue();
               View parentView = tab.parent;
               // The icon needs the TabLayout's context, so a detached tab is an error rather than
               // a silent skip.
               if (parentView == null) {
                  throw new IllegalArgumentException("Tab not attached to a TabLayout");
               }
               tab.icon = AmfReader.loadDrawable(parentView.getContext(), it);
               TabLayout parent = tab.parent;
               if (parent.d0 == 1 || parent.g0 == 2) {
                  parent.m(true);
               }

               ViewHider tabView = tab.hider;
               if (tabView != null) {
                  // After hide, selected is recomputed: it becomes true only when the view's tab
                  // is attached and the layout's selected position, which is -1 when nothing is
                  // selected, equals that tab's position.
                  tabView.hide();
                  ListenerSink viewTab = tabView.tab;
                  if (viewTab != null) {
                     TabLayout viewParent = viewTab.parent;
                     if (viewParent == null) {
                        throw new IllegalArgumentException("Tab not attached to a TabLayout");
                     }

                     int tabPosition = viewParent.getSelectedTabPosition();
                     if (tabPosition != -1 && tabPosition == viewTab.position) {
                        selected = true;
                     }
                  }

                  tabView.setSelected(selected);
               }
            }

            return;
         }
         default: {
            FragmentProperties[] properties = MyProfileFrag.delegatedProperties;
            if (position == 0) {
               iconRes = 2131231101;
            } else if (position == 1 && enabled) {
               iconRes = 2131231025;
            } else if (position == 2 && enabled) {
               iconRes = 2131231103;
            } else if (position == 1 && !enabled) {
               iconRes = 2131231103;
            }

            if (iconRes != null) {
               int it = iconRes.intValue();
               View parentView = tab.parent;
               if (parentView == null) {
                  throw new IllegalArgumentException("Tab not attached to a TabLayout");
               }
               tab.icon = AmfReader.loadDrawable(parentView.getContext(), it);
               TabLayout parent = tab.parent;
               if (parent.d0 == 1 || parent.g0 == 2) {
                  parent.m(true);
               }

               ViewHider tabView = tab.hider;
               if (tabView != null) {
                  tabView.hide();
                  ListenerSink viewTab = tabView.tab;
                  if (viewTab != null) {
                     TabLayout viewParent = viewTab.parent;
                     if (viewParent == null) {
                        throw new IllegalArgumentException("Tab not attached to a TabLayout");
                     }

                     int tabPosition = viewParent.getSelectedTabPosition();
                     if (tabPosition != -1 && tabPosition == viewTab.position) {
                        selected = true;
                     }
                  }

                  tabView.setSelected(selected);
               }
            }

            return;
         }
      }
   }

   @Override
   public void invoke(Object listener) {
      int id = this.id;
      // The listener must be a MediaSink; anything else fails with ClassCastException.
      MediaSink sink = (MediaSink) listener;
      switch (id) {
         case 1:
            sink.onEnabledChanged(this.enabled);
            return;
         default:
            sink.onActiveChanged(this.enabled);
            return;
      }
   }
}
