/*
 * Builds one of four services for the owning AppComponent, picked by kind. Kind 0 builds a
 * w4.CommunicateService over the sequencer's communicate state and the shared OkHttp client. Kind
 * 1 builds a t5.MenuActions wired to the modal presenter, the login presenter and the content
 * pipeline. Kind 2 builds an A4.KeyManager over key storage in the app context, and any other kind
 * builds a SiteMonitor over the sites flow.
 */
package app.dependencies;

import app.content.TabsFlowSource;
import D4.ContentPipeline;

import S4.SiteMonitor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;

public final class ClientProviders implements Function0 {
    public final int kind;

    public final AppComponent owner;

    public ClientProviders(AppComponent appComponent, int kind) {
        this.kind = kind;
        this.owner = appComponent;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                TabsFlowSource tabsFlowSource = new TabsFlowSource(this.owner.getApiSequencer().communicateState, 3);
                OkHttpClient client = u4.HttpClients.getClient();
                Intrinsics.checkNotNullExpressionValue(client, "getClient(...)");
                // The request function is a bound reference to
                // w4.CommunicateApi.communicateGetRequest with the client fixed, so the service
                // only supplies the request and the continuation.
                return new w4.CommunicateService(tabsFlowSource, new CommunicateRequestRef(2, client, w4.CommunicateApi.class, "communicateGetRequest", "communicateGetRequest(Lokhttp3/OkHttpClient;Lmodolabs/kurogo/api/updated/communicate/CommunicateRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 1));
            case 1:
                AppComponent appComponent = this.owner;
                return new t5.MenuActions(new ShowRequestReference(appComponent.getModalPresenter()), new ShowRequestReference(appComponent.getLoginPresenter()), new PipelineAddRef(1, appComponent.contentPipeline(), ContentPipeline.class, "addContentRequestToPipelineAtCurrentIndex", "addContentRequestToPipelineAtCurrentIndex(Lmodolabs/kurogo/content/ContentRequest;Z)V", 0));
            case 2:
                return new A4.KeyManager(new A4.KeyStorage(this.owner.context));
            default:
                return new SiteMonitor(this.owner.sitesFlow());
        }
    }
}
