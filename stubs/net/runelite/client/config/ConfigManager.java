// Stand-in of the game client, which no registry serves: only what the plug-in calls.
package net.runelite.client.config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/** The client's settings: each config item answers the value set for it, else its default. */
public class ConfigManager {
    private final Map<String, String> settings = new HashMap<>();

    public void setConfiguration(String group, String key, Object value) {
        settings.put(group + "." + key, String.valueOf(value));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T extends Config> T getConfig(Class<T> type) {
        String group = type.getAnnotation(ConfigGroup.class).value();
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            String value = settings.get(group + "." + method.getAnnotation(ConfigItem.class).keyName());
            Class<?> returnType = method.getReturnType();
            if (value == null) {
                return InvocationHandler.invokeDefault(proxy, method, args);
            } else if (returnType.isEnum()) {
                return Enum.valueOf((Class) returnType, value);
            } else if (returnType == boolean.class) {
                return Boolean.parseBoolean(value);
            } else if (returnType == int.class) {
                return Integer.parseInt(value);
            }
            return value;
        }));
    }
}
