// Stand-in for appcompat's MenuPresenter.Callback as MediaPipeline's copied no-op callback implements it, over its MenuBuilder stand-in.
package menu;

public interface MenuCallback {

    boolean onOpenSubMenu(MenuData menu);

    void onCloseMenu(MenuData menu, boolean allMenusAreClosing);
}
