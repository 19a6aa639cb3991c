package com.immersion.uhl; public class b {}
