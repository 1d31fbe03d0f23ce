/*
 * Forwards the lookup to a TestReportModelImpl built in the constructor and passes both outcomes
 * to the view unchanged. No loading flag is kept, so each call starts a new request.
 */
package com.talretix.preparationtools.mvp.presenters;

import com.talretix.preparationtools.mvp.model.TestReportModel;
import com.talretix.preparationtools.mvp.model.TestReportModelImpl;
import com.talretix.preparationtools.mvp.view.TestReportView;

import org.json.JSONObject;

public class TestReportPresenterImpl implements TestReportPresenter {
    TestReportView testReportView;
    TestReportModel testReportModel;

    public TestReportPresenterImpl(TestReportView testReportView) {
        this.testReportView = testReportView;
        this.testReportModel = new TestReportModelImpl();
    }

    @Override
    public void huoQuZiYuanCePingBaoGao(String woDeZiYuanId) {
        // The anonymous callback reads testReportView when it fires, not when the request starts.
        testReportModel.huoQuZiYuanCePingBaoGao(woDeZiYuanId, new HuoQuZiYuanCePingBaoGao() {
            @Override
            public void huoQuZiYuanCePingBaoGaoSuccess(JSONObject response) {
                testReportView.huoQuZiYuanCePingBaoGaoSuccess(response);
            }

            @Override
            public void huoQuZiYuanCePingBaoGaoFail(JSONObject response) {
                testReportView.huoQuZiYuanCePingBaoGaoFail(response);
            }
        });
    }
}
