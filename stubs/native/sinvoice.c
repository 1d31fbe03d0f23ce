/*
 * Stand-in for SinVoice's native library, libsinvoice.so (the sound modem's tone encoder and
 * decoder, loaded by PengYiPengActivity with System.loadLibrary("sinvoice")). The Java stand-ins
 * in stubs/java/com/libra/sinvoice call no native method, so the library holds nothing: it only
 * has to exist on java.library.path so that the screen's class loads. The build compiles it with
 * the host's gcc into target/libsinvoice.so, on Arm and x86 alike.
 */
