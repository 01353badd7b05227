package app.network.sections;

import java.util.List;

import l.d_2;
import l.e0.f_2;

import pro.evvevia.browser.xxucbrowser.model.Section;

/**
 * Source of the remote home sections; SectionsCallback uses the bundled asset when this returns
 * nothing or fails.
 */
public interface SectionApi {

    @f_2("/sections.json?auth=YOUR_DATABASE_SECRET")
    d_2<List<Section>> fetchSections();
}
