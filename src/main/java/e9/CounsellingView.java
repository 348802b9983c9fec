/*
 * Receives each loaded page of counselling data from CounsellingPresenter.
 */
package e9;

import co.valmera.app.data.model.counselling.CounsellingModel;

public interface CounsellingView {

    void showCounsellingData(CounsellingModel counsellingModel);
}
