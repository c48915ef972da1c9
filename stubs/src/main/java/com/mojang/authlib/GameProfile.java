// Stand-in for Mojang's authlib GameProfile, not the real one: no sign-in service behind it.
package com.mojang.authlib;

import java.util.UUID;

public record GameProfile(UUID id, String name) {
}
