/*
 * Holds an AvatarRepository and returns whatever its get() yields on each getValue() call, typed
 * as Object.
 */
package app.userdata;

import avatar.AvatarRepository;

public final class ProviderWrapper {

    public final AvatarRepository source;

    public ProviderWrapper(AvatarRepository avatarRepository){
        this.source = avatarRepository;     
    }

    public final Object getValue() {
        return this.source.get();
    }
    
}
