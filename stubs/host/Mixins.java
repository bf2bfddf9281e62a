// Host: the stand-in Mixin runtime. Reads the mixin configs named in fabric.mod.json and calls each @Inject
// handler, found by its target class and method name, where the target runs.
package host;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.injection.Inject;

public final class Mixins {
    private record Handler(String target, String method, String at, Method handler, Object instance) {}

    private static List<Handler> handlers;

    public static void inject(Class<?> target, String method, String at, Object callback, Object... args) {
        for (var handler : handlers()) {
            // A handler matches only by target class, method name and injection point value. Mixin
            // also resolves the target method's descriptor and the point's selectors.
            if (!handler.target.equals(Type.getInternalName(target)) || !handler.method.equals(method) || !handler.at.equals(at)) continue;
            var params = new Object[handler.handler.getParameterCount()];
            System.arraycopy(args, 0, params, 0, params.length - 1);
            params[params.length - 1] = callback;
            try {
                handler.handler.invoke(handler.instance, params);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static synchronized List<Handler> handlers() {
        if (handlers != null) return handlers;
        handlers = new ArrayList<>();
        for (var config : Loader.json("fabric.mod.json").getAsJsonArray("mixins")) {
            var json = Loader.json(config.getAsString());
            for (var name : json.getAsJsonArray("mixins")) load(json.get("package").getAsString() + "." + name.getAsString());
        }
        return handlers;
    }

    private static void load(String name) {
        try (var in = Mixins.class.getClassLoader().getResourceAsStream(name.replace('.', '/') + ".class")) {
            var node = new ClassNode();
            new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
            var mixin = node.invisibleAnnotations.stream().filter(a -> a.desc.equals("Lorg/spongepowered/asm/mixin/Mixin;")).findFirst().orElseThrow();
            var target = ((Type) ((List<?>) mixin.values.get(mixin.values.indexOf("value") + 1)).get(0)).getInternalName();
            var type = Class.forName(name);
            Object instance = null;
            for (var method : type.getDeclaredMethods()) {
                var inject = method.getAnnotation(Inject.class);
                if (inject == null) continue;
                method.setAccessible(true);
                // Handlers run on a separate instance of a generated subclass, not on the target
                // object, so a handler's this is never the target. A real mixin is merged into the
                // target class.
                if (!Modifier.isStatic(method.getModifiers()) && instance == null) instance = instantiate(type);
                // Only the first At of each @Inject is used. Mixin applies every injection point
                // listed.
                for (var targetMethod : inject.method()) handlers.add(new Handler(target, targetMethod, inject.at()[0].value(), method, instance));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A mixin class is abstract: a plain subclass, defined beside it, gives an instance for its handlers. */
    private static Object instantiate(Class<?> mixin) throws ReflectiveOperationException {
        var parent = Type.getInternalName(mixin);
        var writer = new ClassWriter(0);
        writer.visit(Opcodes.V17, Opcodes.ACC_PUBLIC, parent + "$Applied", null, parent, null);
        var init = writer.visitMethod(Opcodes.ACC_PUBLIC, "<init>", "()V", null, null);
        init.visitVarInsn(Opcodes.ALOAD, 0);
        init.visitMethodInsn(Opcodes.INVOKESPECIAL, parent, "<init>", "()V", false);
        init.visitInsn(Opcodes.RETURN);
        init.visitMaxs(1, 1);
        writer.visitEnd();
        return MethodHandles.privateLookupIn(mixin, MethodHandles.lookup()).defineClass(writer.toByteArray()).getConstructor().newInstance();
    }

    private Mixins() {}
}
