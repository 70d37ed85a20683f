package pager;

import ui.info.InfoHost;

/**
 * The onboarding host as InfoActivity names it: the same type as ui.info.InfoHost, which the page
 * buttons' InfoClickListener holds.
 */
public interface InfoPageListener extends InfoHost {
}
