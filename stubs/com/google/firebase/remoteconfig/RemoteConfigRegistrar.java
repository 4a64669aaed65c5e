// Stand-in for Firebase Remote Config's component registrar. Like the library's own, it is named in
// the manifest's ComponentDiscoveryService meta-data, and FirebaseApp asks it for its components: the
// RemoteConfigComponent (m7.e_2), made from the app's Context.
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;

import java.util.Collections;
import java.util.List;

public class RemoteConfigRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(
                Component.builder(m7.e_2.class)
                        .add(Dependency.required(Context.class))
                        .factory(container -> new m7.e_2(container.get(Context.class)))
                        .build());
    }
}
