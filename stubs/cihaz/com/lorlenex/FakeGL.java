/*
 * Builds GL20 and GL10 objects whose calls draw nothing and return zero, empty or null. Unlike a
 * real driver, they hand out rising ids from one counter and always report successful compiles,
 * links and complete framebuffers.
 */
package com.lorlenex;

import com.badlogic.gdx.graphics.GL20;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;
import javax.microedition.khronos.opengles.GL10;

/**
 * Do-nothing OpenGL stand-ins built with java.lang.reflect.Proxy: every call is a no-op returning a zero value, except
 * the handful libGDX checks (ids, compile/link status, version string, framebuffer status, uniform locations).
 */
public final class FakeGL {
  public static final String VERSION = "OpenGL ES 2.0 (do-nothing stand-in)";

  private FakeGL() {}

  public static GL20 gl20() {
    AtomicInteger ids = new AtomicInteger();
    InvocationHandler h = (proxy, m, args) -> {
      switch (m.getName()) {
        case "glGenTexture":
        case "glGenBuffer":
        case "glGenFramebuffer":
        case "glGenRenderbuffer":
        case "glCreateShader":
        case "glCreateProgram":
          return ids.incrementAndGet();
        case "glGenTextures":
        case "glGenBuffers":
        case "glGenFramebuffers":
        case "glGenRenderbuffers": {
          IntBuffer out = (IntBuffer) args[1];
          for (int i = 0; i < (Integer) args[0]; i++) out.put(out.position() + i, ids.incrementAndGet());
          return null;
        }
        case "glGetShaderiv":
        case "glGetProgramiv": {
          int pname = (Integer) args[1];
          IntBuffer out = (IntBuffer) args[2];
          boolean ok = pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS;
          // A real driver reports actual counts and log lengths. Here every query other than
          // compile or link status reads 0.
          out.put(0, ok ? GL20.GL_TRUE : 0); // 0 active uniforms/attributes, 0 log length
          return null;
        }
        case "glGetUniformLocation":
        case "glGetAttribLocation":
          return ids.incrementAndGet(); // >= 0, so ShaderProgram.pedantic does not complain
        case "glGetString":
          return stringFor((Integer) args[0]);
        case "glCheckFramebufferStatus":
          return GL20.GL_FRAMEBUFFER_COMPLETE;
        case "glGetShaderInfoLog":
        case "glGetProgramInfoLog":
          return "";
        case "hashCode":
          return System.identityHashCode(proxy);
        case "equals":
          return proxy == args[0];
        case "toString":
          return "FakeGL20";
        default:
          return zero(m);
      }
    };
    return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class}, h);
  }

  public static GL10 gl10() {
    InvocationHandler h = (proxy, m, args) -> {
      switch (m.getName()) {
        case "glGetString":
          return stringFor((Integer) args[0]);
        case "hashCode":
          return System.identityHashCode(proxy);
        case "equals":
          return proxy == args[0];
        case "toString":
          return "FakeGL10";
        default:
          return zero(m);
      }
    };
    return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class}, h);
  }

  private static String stringFor(int name) {
    switch (name) {
      case GL20.GL_VERSION:
        return VERSION;
      case GL20.GL_VENDOR:
        return "proto";
      case GL20.GL_RENDERER:
        return "proto-null-renderer";
      case GL20.GL_SHADING_LANGUAGE_VERSION:
        return "OpenGL ES GLSL ES 1.00";
      default:
        return ""; // GL_EXTENSIONS
    }
  }

  private static Object zero(Method m) {
    Class<?> t = m.getReturnType();
    if (t == void.class) return null;
    if (t == boolean.class) return false;
    if (t == int.class) return 0;
    if (t == long.class) return 0L;
    if (t == float.class) return 0f;
    if (t == double.class) return 0d;
    if (t == byte.class) return (byte) 0;
    if (t == short.class) return (short) 0;
    if (t == char.class) return (char) 0;
    if (t == String.class) return "";
    return null;
  }
}
