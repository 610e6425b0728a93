package helper

/** Injected into WadizApplication (AppInjectionSetter.setTracker); nothing reads a member of it. */
class ModuleHelper
